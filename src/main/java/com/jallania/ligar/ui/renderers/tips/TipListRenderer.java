/*
 * The plain tip row: all layout, binding and rendering come from TipRenderer.
 */
package com.jallania.ligar.ui.renderers.tips;

import android.content.Context;

public class TipListRenderer extends TipRenderer {

    public TipListRenderer(Context context) {
        super(context);
    }
}
