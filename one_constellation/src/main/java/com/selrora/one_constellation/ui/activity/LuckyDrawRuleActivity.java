/*
 * Displays a static lucky-draw rules page: initContentView inflates the layout, initView writes a
 * fixed title and a hard-coded rules text into the bound TextViews, and the back control closes
 * the screen. initView reads fields that the generated binding fills, so it can only work after
 * the layout is set and the views are bound. applySkin and initData are left empty.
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

import skin.support.widget.SkinCompatSupportable;

public class LuckyDrawRuleActivity extends BaseActivity implements SkinCompatSupportable {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    @BindView(R.id.title_name)
    TextView title_name;

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.text)
    TextView text;

    /**
     * The binding attaches this handler to rl_back only, so the switch has a single case, which
     * ends the activity; any other id would fall out of the switch doing nothing.
     */
    @OnClick(R.id.rl_back)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * Required by SkinCompatSupportable. This screen has nothing to do here.
     */
    @Override
    public void applySkin() {

    }

    @Override
    public void initContentView() {
        // The layout must define rl_back, title_name, webView and text, because the binding looks
        // each one up as required and throws if one is absent.
        setContentView(R.layout.activity_lucky_draw_rule);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title_name.setText("幸运抽奖规则");
        // The rules are one literal string with \n line breaks and tab characters kept as typed,
        // so any change to the rules needs a code change here rather than data.
        text.setText("抽奖活动\n" +
                "\n" +
                "\n" +
                "关于示例平台本轮抽奖活动   \n" +
                "一、活动时间：10月1日-10月8日   \n" +
                "二、活动背景：感恩所有星座爱好者的支持，历经一年的风雨，示例平台App从策划到上线整整用了365天，示例平台App以星友社交为主题，打造为星座爱好者提供交友一站式服务的社交平台，这不仅是星座爱好者的福音，更是整个星座行业的胜利。\n" +
                "本次抽奖活动本着“交个星友”的宗旨来开展活动！\n" +
                "\n" +
                "三、参与方式通过微信、QQ、微博等方式分享邀请朋友注册，对方填写邀请码注册后即可参与抽奖。（邀请10名好友注册，所有奖品任选其一，先到先得）\n" +
                " 四、奖品设置   \n" +
                "1、一等奖100名： 泰国（Para）乳胶U形枕（京东价官方价328）\n" +
                "2、二等奖200名：平台会员一年（价值180） \n" +
                "3、三等奖1000名：平台限量皮肤兑换券 （价值100）\n" +
                "五、活动细则    \n" +
                "1、第一轮抽奖从2020年10月1日0点开始至2020年10月9日0点结束\t\n" +
                "参与活动的用户需要在活动时间内及时领取奖品，活动结束后无法兑换礼品。\n" +
                "2、所有星友通过邀请好友获得抽奖资格，必须是真实有效的邀请\n" +
                "如果通过刷单或非正常手段违规操作，将取消抽奖资格和奖品。\n" +
                "3、中奖实物奖品后发送的姓名和联系方式必须为真实信息 \n" +
                "   实物奖品发货时间将在2020年月10日 8日之后按中奖顺序陆续发货，\n" +
                "运单号将通过“示例平台”官方微信，给中奖星友，请及时添加官方微信 \n" +
                "\n" +
                "\n" +
                "\t本次活动最终解释权归示例企业");
    }

    @Override
    protected void initData() {

    }
}
