/*
 * Binds AddUserDataActivity's views from an inflated root view into the activity's fields and
 * routes clicks to a single handler. The constructor looks up each id, casts it to the field's
 * widget type and stores it on the target. For the six clickable views it also attaches a
 * debounced listener that forwards to target.OnClick, and it keeps its own reference to each of
 * them. unbind later nulls every field and detaches those listeners; it may run only once per
 * binding.
 */
package com.selrora.one_constellation.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrora.one_constellation.R;

public class AddUserDataActivity_ViewBinding implements Unbinder {
    private AddUserDataActivity target;

    /**
     * These six references are kept so unbind can still reach the clicked views and remove their
     * listeners after the target's fields have been cleared.
     */
    private View viewRlBack;
    private View viewImgLayout;
    private View viewBtnBirthday;
    private View viewBtnBirthplace;
    private View viewBtnAddress;
    private View viewBtnOk;

    @UiThread
    public AddUserDataActivity_ViewBinding(AddUserDataActivity target, View source) {
        this.target = target;
        // The first lookup searches from source through this alias, so every lookup starts at the
        // same root view.
        View view = source;
        view = Utils.findRequiredView(view, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
        target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        viewRlBack = view;
        // Each click view gets a DebouncingOnClickListener, which drops repeated clicks that
        // arrive in quick succession; all six listeners call the same OnClick, which must branch
        // on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // Views without a click handler are looked up and cast in one step, since no listener
        // reference is needed for them.
        target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_layout, "field 'img_layout' and method 'OnClick'");
        target.img_layout = Utils.castView(view, R.id.img_layout, "field 'img_layout'", RelativeLayout.class);
        viewImgLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.edit_user = Utils.findRequiredViewAsType(source, R.id.edit_user, "field 'edit_user'", EditText.class);
        target.btn_man = Utils.findRequiredViewAsType(source, R.id.btn_man, "field 'btn_man'", RadioButton.class);
        target.btn_woman = Utils.findRequiredViewAsType(source, R.id.btn_woman, "field 'btn_woman'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.btn_birthday, "field 'btn_birthday' and method 'OnClick'");
        target.btn_birthday = Utils.castView(view, R.id.btn_birthday, "field 'btn_birthday'", TextView.class);
        viewBtnBirthday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_birthplace, "field 'btn_birthplace' and method 'OnClick'");
        target.btn_birthplace = Utils.castView(view, R.id.btn_birthplace, "field 'btn_birthplace'", TextView.class);
        viewBtnBirthplace = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_address, "field 'btn_address' and method 'OnClick'");
        target.btn_address = Utils.castView(view, R.id.btn_address, "field 'btn_address'", TextView.class);
        viewBtnAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'OnClick'");
        target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", TextView.class);
        viewBtnOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
        // The field is tv_astro but the layout id is astro, so renaming either side means changing
        // this lookup.
        target.tv_astro = Utils.findRequiredViewAsType(source, R.id.astro, "field 'tv_astro'", TextView.class);
        target.edit_invitation = Utils.findRequiredViewAsType(source, R.id.edit_invitation, "field 'edit_invitation'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddUserDataActivity target = this.target;
        // A second unbind finds target already null and throws instead of failing on the nulled
        // listener views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field cleanup makes the guard above reject any later unbind
        // call.
        this.target = null;

        target.rl_back = null;
        target.title_name = null;
        target.img_layout = null;
        target.edit_user = null;
        target.btn_man = null;
        target.btn_woman = null;
        target.btn_birthday = null;
        target.btn_birthplace = null;
        target.btn_address = null;
        target.btn_ok = null;
        target.img_head = null;
        target.tv_astro = null;
        target.edit_invitation = null;

        // Detaching listeners matters because each anonymous listener holds the activity through
        // target; leaving them attached would keep the activity reachable from its views.
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
        viewImgLayout.setOnClickListener(null);
        viewImgLayout = null;
        viewBtnBirthday.setOnClickListener(null);
        viewBtnBirthday = null;
        viewBtnBirthplace.setOnClickListener(null);
        viewBtnBirthplace = null;
        viewBtnAddress.setOnClickListener(null);
        viewBtnAddress = null;
        viewBtnOk.setOnClickListener(null);
        viewBtnOk = null;
    }
}
