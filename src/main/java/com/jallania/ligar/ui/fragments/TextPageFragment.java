/*
 * Shows one DatingImage as a page: its image is loaded with PicassoHelper and its text is drawn in
 * a randomly chosen font. onCreate reads the image from the arguments and loads two resource
 * arrays, one of font names and one of sizes, which onCreateView uses. A single random index picks
 * from both arrays, so they must list matching entries in the same order, and the sizes array must
 * be at least as long as the font array. A new index is drawn each time the view is created, so
 * the font can change when the page is rebuilt.
 */
package com.jallania.ligar.ui.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jallania.ligar.R;
import com.jallania.ligar.models.DatingImage;
import com.jallania.ligar.utils.PicassoHelper;

import java.util.Random;

public class TextPageFragment extends Fragment {

    private DatingImage datingImage;

    public static final String ARG_IMAGE = "ARG_IMAGE";

    /**
     * The image goes in as a Parcelable argument, so it is restored when the framework recreates
     * the fragment.
     */
    public static TextPageFragment newInstance(DatingImage image) {

        TextPageFragment textPageFragment = new TextPageFragment();
        Bundle b = new Bundle();
        b.putParcelable(ARG_IMAGE, image);
        textPageFragment.setArguments(b);
        return textPageFragment;
    }

    public TextPageFragment() {
    }

    private String[] fontsArray;
    private int[] fontsSizes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments datingImage stays null, and onCreateView dereferences it, so callers
        // must go through newInstance.
        if (getArguments() != null) {
            datingImage = getArguments().getParcelable(ARG_IMAGE);
        }

        fontsArray = getResources().getStringArray(R.array.font_types);
        fontsSizes = getResources().getIntArray(R.array.text_sizes_for_font);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.fragment_text_page, container, false);

        ImageView image = rootView.findViewById(R.id.imageViewTour);
        TextView text = rootView.findViewById(R.id.textViewTour);

        PicassoHelper.load(getActivity(), datingImage.getUrl(), image);
        text.setText(datingImage.getText());

        // With four fonts the index is 0 to 3, and the same index also picks the size paired with
        // that font.
        int randomNumber = new Random().nextInt(fontsArray.length);
        String fontStyle = fontsArray[randomNumber];
        int fontSize = fontsSizes[randomNumber];

        // The font name becomes an asset path, so an entry "x" loads "fonts/x.ttf"; a name with no
        // matching asset makes the call fail.
        text.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/" + fontStyle + ".ttf"));
        // The single-argument setTextSize reads the value as scaled pixels.
        text.setTextSize(fontSize);

        return rootView;
    }

    /**
     * Returns the image this page was created with, or null if none was passed in.
     */
    public DatingImage getDatingImage() {
        return datingImage;
    }
}
