/*
 * Shows the privacy policy. The shared agreement layout gets its title and body from the privacy
 * string resources, and the back area finishes the activity. Nothing is loaded, so initData stays
 * empty.
 */
package com.selrora.one_constellation.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrora.one_constellation.R;
import com.selrora.one_constellation.base.BaseActivity;

/** Static screen with the privacy policy; back closes it. */
public class PrivateActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.text)
    TextView text;

    @OnClick(R.id.rl_back)
    public void OnClick(View view) {
        finish();
    }

    @Override
    public void initContentView() {
        // ProtocolActivity uses the same layout. Only the two strings set in initView tell the
        // screens apart.
        setContentView(R.layout.activity_agreement);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Title and body both come from resources, so changing the policy text means editing
        // private_title and private_text.
        title_name.setText(R.string.private_title);
        text.setText(R.string.private_text);
    }

    @Override
    protected void initData() {
    }
}
