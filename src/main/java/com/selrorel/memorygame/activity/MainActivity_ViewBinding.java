/*
 * Fills the view fields of MainActivity from an inflated layout, looking each one up by resource
 * id and casting it to its declared type. All lookups happen once, in the constructor, so the
 * activity's content view must already be set when this runs; ButterKnife.bind in the activity
 * creates this class by finding it by name. The fields are assigned directly, so they must stay
 * non-private in MainActivity.
 */
package com.selrorel.memorygame.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrorel.memorygame.R;

public class MainActivity_ViewBinding implements Unbinder {

    /**
     * Each findRequiredViewAsType call throws IllegalStateException if the id is absent from the
     * view tree or the view is not of the requested class; the quoted field text only feeds that
     * error message. One missing button therefore stops the whole binding, and the fields after it
     * stay unset.
     */
    public MainActivity_ViewBinding(MainActivity activity, View view) {

        activity.mClMainLayout = Utils.findRequiredViewAsType(view, R.id.cl_main_layout, "field 'mClMainLayout'", ConstraintLayout.class);
        // The ads container is looked up as a ConstraintLayout, so the layout must declare it as
        // one.
        activity.relativeLayoutADS = Utils.findRequiredViewAsType(view, R.id.relative_main_activity_layot_ads, "field 'relativeLayoutADS'", ConstraintLayout.class);
        activity.btn_animals1 = Utils.findRequiredViewAsType(view, R.id.btn_animals1, "field 'btn_animals1'", Button.class);
        activity.btn_animals2 = Utils.findRequiredViewAsType(view, R.id.btn_animals2, "field 'btn_animals2'", Button.class);
        activity.btn_logos = Utils.findRequiredViewAsType(view, R.id.btn_logos, "field 'btn_logos'", Button.class);
        activity.btn_sport1 = Utils.findRequiredViewAsType(view, R.id.btn_sport1, "field 'btn_sport1'", Button.class);
        activity.btn_sport2 = Utils.findRequiredViewAsType(view, R.id.btn_sport2, "field 'btn_sport2'", Button.class);
        activity.btn_mics = Utils.findRequiredViewAsType(view, R.id.btn_mics, "field 'btn_mics'", Button.class);
        activity.btn_food1 = Utils.findRequiredViewAsType(view, R.id.btn_food1, "field 'btn_food1'", Button.class);
        activity.btn_emoji = Utils.findRequiredViewAsType(view, R.id.btn_emoji, "field 'btn_emoji'", Button.class);
        activity.btn_flags1 = Utils.findRequiredViewAsType(view, R.id.btn_flags1, "field 'btn_flags1'", Button.class);
        activity.btn_flags2 = Utils.findRequiredViewAsType(view, R.id.btn_flags2, "field 'btn_flags2'", Button.class);
        activity.btn_jobs = Utils.findRequiredViewAsType(view, R.id.btn_jobs, "field 'btn_jobs'", Button.class);
        activity.btn_transport = Utils.findRequiredViewAsType(view, R.id.btn_transport, "field 'btn_transport'", Button.class);
        activity.btn_landscapes1 = Utils.findRequiredViewAsType(view, R.id.btn_landscapes1, "field 'btn_landscapes1'", Button.class);
        activity.btn_landscapes2 = Utils.findRequiredViewAsType(view, R.id.btn_landscapes2, "field 'btn_landscapes2'", Button.class);
        activity.btn_sound = Utils.findRequiredViewAsType(view, R.id.btn_sound, "field 'btn_sound'", Button.class);
        activity.btn_attribution = Utils.findRequiredViewAsType(view, R.id.btn_attribution, "field 'btn_attribution'", Button.class);

    }

    @Override
    public void unbind() {

    }
}
