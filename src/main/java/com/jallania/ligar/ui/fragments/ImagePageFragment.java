/*
 * Shows one image in a pager page. Each factory supplies one of three sources: a DatingImage
 * loaded by URL, a Bitmap passed in directly, or a content Uri decoded through MediaStore. Each
 * factory stores only its own argument, and onCreate reads all three keys back, leaving the absent
 * ones null. onCreateView then uses the first non-null source in the order DatingImage, Bitmap,
 * Uri. The host can read the DatingImage and the bitmap back through the two getters.
 */
package com.jallania.ligar.ui.fragments;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.jallania.ligar.R;
import com.jallania.ligar.models.DatingImage;
import com.jallania.ligar.utils.PicassoHelper;

import java.io.IOException;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ImagePageFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ImagePageFragment extends Fragment {

    private static final String TAG = ImagePageFragment.class.getSimpleName();

    public static final String ARG_IMAGE = "ARG_IMAGE";
    public static final String ARG_BITMAP = "ARG_BITMAP";
    public static final String ARG_URI = "ARG_URI";

    private DatingImage mDatingImage;
    /**
     * Holds the bitmap that was passed in, or, after onCreateView, the one decoded from the Uri.
     * For a Uri page, getBitmap returns null until its view has been built.
     */
    private Bitmap mBitmap;
    private Uri uri;
    private boolean isEmoji;


    public ImagePageFragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ImagePageFragment.
     */
    public static ImagePageFragment newInstance(DatingImage image) {
        ImagePageFragment fragment = new ImagePageFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_IMAGE, image);
        fragment.setArguments(args);
        return fragment;
    }

    public static ImagePageFragment newInstance(Bitmap image) {
        ImagePageFragment fragment = new ImagePageFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_BITMAP, image);
        fragment.setArguments(args);
        return fragment;
    }

    public static ImagePageFragment newInstance(Uri uriImage) {
        ImagePageFragment fragment = new ImagePageFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_URI, uriImage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mDatingImage = getArguments().getParcelable(ARG_IMAGE);
            // Keys that were never put come back as null, which is how onCreateView tells the
            // three sources apart.
            mBitmap = getArguments().getParcelable(ARG_BITMAP);
            uri = getArguments().getParcelable(ARG_URI);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.fragment_image_page, container, false);

        ImageView imageView = rootView.findViewById(R.id.imageViewTour);

        if (mDatingImage != null) {
            PicassoHelper.load(getActivity(), mDatingImage.getUrl(), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        } else if (mBitmap!=null) {
            imageView.setImageBitmap(mBitmap);

        }else if (uri!=null){
            try {
                // The decode runs on the calling thread during view creation. The result is kept
                // in mBitmap so getBitmap can return it.
                mBitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), uri);
                imageView.setImageBitmap(mBitmap);
            } catch (IOException e) {
                // If the Uri cannot be read, the error is logged and the page is left without an
                // image instead of failing.
                Log.e(TAG,e.getMessage(),e);
            }

        }
        return rootView;
    }

    public DatingImage getDatingImage() {
        return mDatingImage;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }


}
