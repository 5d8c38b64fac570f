package com.dranerel.transtax.helper;

import android.graphics.Color;

/**
 * Chart colours: one per pie slice (손익, 양도세, 총경비, 취득가액) and one per line series
 * (손익, 양도세+지방소득세, 장기보유특별공제).
 */
public class TaxColor {
    public static final int[] PIE_CHART = {
            Color.rgb(46, 125, 50), Color.rgb(198, 40, 40), Color.rgb(239, 108, 0), Color.rgb(21, 101, 192)};
    public static final int[] LINE_CHART = {Color.RED, Color.BLUE, Color.GREEN};
}
