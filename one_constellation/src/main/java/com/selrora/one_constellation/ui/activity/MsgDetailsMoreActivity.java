/*
 * Chat settings screen for one other user. initView reads the user id, follow and blacklist state,
 * scores and the chat item from the launching Intent and fills the header, while click handlers
 * ask MsgDetailsMorePresenter to toggle follow or blacklist. The presenter reports back through
 * onFollowResult and onBlackResult, which update the shared type field and the button labels and
 * post FollowEvent or BlackStateEvent on EventBus. Because type gates later clicks, the result
 * handlers keep it in step with the labels.
 */
package com.selrora.one_constellation.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrora.one_constellation.R;
import com.selrora.one_constellation.base.BaseActivity;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.event.BlackStateEvent;
import com.selrora.one_constellation.event.FollowEvent;
import com.selrora.one_constellation.db.bean.ChatItemBean;
import com.selrora.one_constellation.mvp.contract.MsgDetailsMoreView;
import com.selrora.one_constellation.mvp.presenter.MsgDetailsMorePresenter;
import com.selrora.one_constellation.manager.ImageManager;
import com.selrora.one_constellation.manager.ProfileNavigator;
import com.selrora.one_constellation.ui.dialog.TipDialog;
import com.selrora.one_constellation.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import skin.support.widget.SkinCompatSupportable;

public class MsgDetailsMoreActivity extends BaseActivity<MsgDetailsMorePresenter> implements MsgDetailsMoreView, SkinCompatSupportable {
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    TextView title_name;

    @BindView(R.id.layout_home)
    LinearLayout layout_home;

    @BindView(R.id.tv_nick_name)
    TextView tv_nick_name;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.tv_black)
    TextView tv_black;

    @BindView(R.id.iv_head)
    ImageView iv_head;

    private String uid;
    /**
     * type is -1 for blacklisted, 1 for followed and 0 otherwise, as the result handlers set it.
     * retype is only read for the initial follow label, and score and revScore are passed to
     * toggleFollow untouched.
     */
    private int type,//-1 黑名单状态，1 已关注
            retype, //1 对方已关注我
            score,revScore;
    private ChatItemBean chatItem;

    @OnClick({R.id.rl_back, R.id.layout_home, R.id.layout_black, R.id.layout_follow, R.id.layout_report})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.layout_home:
                //跳转首页
                ProfileNavigator.openProfile(this, uid.toString());
                break;
            // Unblocking happens at once, while blocking goes through showConfirmDialog, whose
            // confirm button makes the same toggleBlack call.
            case R.id.layout_black:
                if (type == -1) {
                    //解除拉黑
                    mPresenter.toggleBlack(uid.toString());
                } else {
                    //去拉黑
                    showConfirmDialog("加入黑名单，您将不再受到对方的消息。");
                }
                break;
            case R.id.layout_follow:
                // A blacklisted user can't be followed, so the click stops here with a toast
                // instead of calling the presenter.
                if(type == -1){
                    ToastUtils.show("请先取消拉黑在关注");
                    return;
                }
                // The last argument is the wanted action: -1 to unfollow when type is 1, otherwise
                // 1 to follow. For example, type 0 sends 1, and a successful reply with ac 1 then
                // sets type to 1.
                mPresenter.toggleFollow(uid,score,revScore,type == 1 ? -1 : 1);
                break;
            case R.id.layout_report: {
                ProfileNavigator.openReport(this, uid, "user");
            }
            default:
                break;
        }
    }

    @Override
    public void applySkin() {

    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_msg_details_more);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title_name.setText("聊天设置");
        Intent it = getIntent();

        // itemData must be present, since its head URL, sign and names are read unconditionally
        // below.
        chatItem = (ChatItemBean) it.getSerializableExtra("itemData");

        uid = it.getStringExtra("uid");

        type = it.getIntExtra("type", 0);//-1 黑名单状态
        retype = it.getIntExtra("retype", 0);

        score = it.getIntExtra("score", -1);
        revScore = it.getIntExtra("revScore", -1);
        // Labels are chosen in order: when followed it shows unfollow, else when the other user
        // follows us it shows follow-back, else follow. For example, type 0 with retype 1 gives
        // the follow-back label.
        tv_follow.setText(type == 1 ? "取关" : retype == 1 ? "回粉" : "关注");
        tv_black.setText(type == -1 ? "取消拉黑" : "拉黑");


        ImageManager.loadHead(this, chatItem.headUrl, iv_head,chatItem.sign);
        // The remark name wins unless it is null or empty, in which case the nickname is shown.
        tv_nick_name.setText(chatItem.remarkname == null || "".equals(chatItem.remarkname) ? chatItem.nickname: chatItem.remarkname);
        ImageManager.applySignStyle(this, tv_nick_name,chatItem.sign);

    }

    @Override
    protected void initData() {

    }

    /**
     * 关注取消关注
     */
    @Override
    public void onFollowResult(SingleBaseResponse<Integer> response, int code, String msg, String uid , int ac) {
        // Only code 2 with a non-null response and code 3 change anything. Code 2 with a failed
        // response shows the server message, and any other code is ignored.
        switch (code) {
            case 2:
                if (response != null) {
                    if (response.isSuccess()) {
                        // The new state is taken from ac, not from the response data; the data is
                        // only passed on in FollowEvent.
                        boolean isFollow = ac == 1;
                        type = isFollow ? 1 : 0;
                        ToastUtils.show(isFollow ? "关注成功" : "取关成功");
                        tv_follow.setText( isFollow ? "取关" : "关注");
                        EventBus.getDefault().post(new FollowEvent(uid,response.getData()));

                    } else {
                        ToastUtils.show(response.getMessage());
                    }
                }
                break;
            case 3:
                ToastUtils.show(msg);
                break;
        }
    }

    /**
     * 黑名单结果
     */
    @Override
    public void onBlackResult(SingleBaseResponse<Integer> response, int code, String msg, String uid) {
        switch (code) {
            case 2:
                if (response != null) {
                    if (response.isSuccess()) {
                        // A success with null data changes nothing. Data 1 means now blacklisted
                        // (type -1), and any other value means unblocked (type 0).
                        if (response.getData() != null) {
                            int res = response.getData();
                            boolean resb = res == 1;
                            ToastUtils.show(resb ? "拉黑成功" : "取消拉黑成功");

                            tv_black.setText(resb ? "取消拉黑" : "拉黑");

                            // The follow label is reset to follow whichever way the blacklist
                            // changed, and type is never left at 1 here.
                            tv_follow.setText("关注");

                            type = resb ? -1 : 0;
                            EventBus.getDefault().post(new BlackStateEvent(uid,response.getData()));

                        }
                    } else {
                        ToastUtils.show(response.getMessage());
                    }
                }
                break;
            case 3:
                ToastUtils.show(msg);
                break;
        }
    }
    /**
     * Shows a confirmation popup; only confirming calls toggleBlack, and cancelling does nothing.
     */
    public void showConfirmDialog(String tips) {
        TipDialog dialog = new TipDialog(this);
        dialog.setMessage(tips);
        dialog.setListener(new TipDialog.OnTipListener() {

            @Override
            public void onConfirm() {
                mPresenter.toggleBlack(uid.toString());
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.showPopupWindow();

    }

    /**
     * Returns a new presenter on each call.
     */
    @Override
    public MsgDetailsMorePresenter getPresenter() {
        return new MsgDetailsMorePresenter();
    }
}
