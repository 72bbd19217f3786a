/*
 * Assigns SizeFieldActivity's ad container, root layout, twelve size buttons and home button from
 * the inflated view, each looked up by id and cast to its declared class. The work is done once in
 * the constructor that ButterKnife.bind invokes; the tablet-only 8X9 and 8X10 buttons are not
 * bound here and are found separately by the activity.
 */
package com.selrorel.memorygame.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrorel.memorygame.R;

public class SizeFieldActivity_ViewBinding implements Unbinder {

    /**
     * A missing id or a view of the wrong class makes findRequiredViewAsType throw
     * IllegalStateException naming the field text given here, so the layout
     * activity_size_field_new must contain every one of these ids.
     */
    public SizeFieldActivity_ViewBinding(SizeFieldActivity activity, View view) {

        activity.relativeLayoutADS = Utils.findRequiredViewAsType(view, R.id.relative_size_field_activity_layot_ads, "field 'relativeLayoutADS'", ConstraintLayout.class);
        activity.mClSizeFieldLayout = Utils.findRequiredViewAsType(view, R.id.cl_size_field_layout, "field 'mClSizeFieldLayout'", ConstraintLayout.class);
        activity.btn_2X2 = Utils.findRequiredViewAsType(view, R.id.btn2X2, "field 'btn_2X2'", Button.class);
        activity.btn_3X3 = Utils.findRequiredViewAsType(view, R.id.btn3X3, "field 'btn_3X3'", Button.class);
        activity.btn_3X4 = Utils.findRequiredViewAsType(view, R.id.btn3X4, "field 'btn_3X4'", Button.class);
        activity.btn_4X4 = Utils.findRequiredViewAsType(view, R.id.btn4X4, "field 'btn_4X4'", Button.class);
        activity.btn_4X5 = Utils.findRequiredViewAsType(view, R.id.btn4X5, "field 'btn_4X5'", Button.class);
        activity.btn_4X6 = Utils.findRequiredViewAsType(view, R.id.btn4X6, "field 'btn_4X6'", Button.class);
        activity.btn_4X7 = Utils.findRequiredViewAsType(view, R.id.btn4X7, "field 'btn_4X7'", Button.class);
        activity.btn_5X6 = Utils.findRequiredViewAsType(view, R.id.btn5X6, "field 'btn_5X6'", Button.class);
        activity.btn_5X8 = Utils.findRequiredViewAsType(view, R.id.btn5X8, "field 'btn_5X8'", Button.class);
        activity.btn_6X7 = Utils.findRequiredViewAsType(view, R.id.btn6X7, "field 'btn_6X7'", Button.class);
        activity.btn_6X8 = Utils.findRequiredViewAsType(view, R.id.btn6X8, "field 'btn_6X8'", Button.class);
        activity.btn_6X9 = Utils.findRequiredViewAsType(view, R.id.btn6X9, "field 'btn_6X9'", Button.class);
        // The home field is bound to btn_go_to_home, the same id onClick switches on to return to
        // MainActivity.
        activity.btn_home = Utils.findRequiredViewAsType(view, R.id.btn_go_to_home, "field 'btn_home'", Button.class);

    }

    @Override
    public void unbind() {

    }


}
