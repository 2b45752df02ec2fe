/*
 * Connects the live-details fragment layout to a ProxyClick handler. The constructor collects 47
 * view slots from the inflated root and passes them in order to the FragmentLiveDetailsBinding
 * constructor. It also builds four OnClickListener objects, each with its own source id.
 * invalidateAll sets bit 0x4, and the first executeBindings pass then attaches those listeners to
 * mTvFollows, btnExit, mIvConnMicIcon and mIvShowLive. A click comes back through
 * _internalCallbackOnClick, which reads mClick at that moment and calls the matching ProxyClick
 * method, so a new handler takes effect without reattaching any listener. Pending work is carried
 * between the setters and executeBindings in mDirtyFlags.
 */
package com.dalnonor.touhaoxingzuo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentLiveDetailsBindingImpl extends FragmentLiveDetailsBinding implements com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no other layouts, so null is handed to mapBindings for the
     * included-layout table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the array that mapBindings fills. Slots 5 to 46 come
        // from this table. Slots 0 to 4 are the root RelativeLayout and the four click targets,
        // whose tags the constructor clears. Ids are taken from two different R classes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrora.one_constellation.R.id.webcontent, 5);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.webView, 6);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mIvLiveBack, 7);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mLLLiveInfoView, 8);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mIvLiveUserIcon, 9);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mTvNickName, 10);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mIvSignUrl, 11);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mTvLoveValue, 12);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mShadowExitTaluo, 13);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mLlTop3User, 14);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mRvTopList, 15);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mRlTopListCount, 16);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mTvOnlineUserCount, 17);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mIvLiveMore, 18);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mIvLiveShare, 19);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mChronometer, 20);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mShadowMaiList, 21);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mRvNowMicList, 22);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mRlMic1, 23);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mIv1Mai, 24);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mIvUser1, 25);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mIv2Mai, 26);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mIv3Mai, 27);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mIvMaiMore, 28);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mLLLiveBottom, 29);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mTvWelcomeTxt, 30);
        sViewsWithIds.put(com.dalnonor.touhaoxingzuo.R.id.mSysNotice, 31);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.messageList, 32);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mIvHaveYhq, 33);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mSVGAKninghtood, 34);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mIvConnMai, 35);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mIvTaLuoGame, 36);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mLiveBottom, 37);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mRlDefaultView, 38);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.iv_publicchat, 39);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mIvGift, 40);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mIvIsMute, 41);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mIvPrivateChat, 42);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.mIvMoreLiveOperation, 43);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.llinputparent, 44);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.etInput, 45);
        sViewsWithIds.put(com.selrora.one_constellation.R.id.sendInput, 46);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback108;
    /**
     * Together with mCallback108 above, these listeners are final and created once in the
     * constructor. Their source ids are 3 for 108, 4 for 109, 1 for 106 and 2 for 107, so the
     * number in a field's name is not its id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback109;
    @Nullable
    private final android.view.View.OnClickListener mCallback106;
    @Nullable
    private final android.view.View.OnClickListener mCallback107;

    /**
     * mapBindings walks the root once and fills an array of 47 slots, which the private
     * constructor below unpacks. The count must cover the highest slot used, 46, so adding a view
     * means updating the table, this count and the cast list together.
     */
    public FragmentLiveDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and passes the views positionally in the order the base
     * constructor declares. The 0 after root is the number of observable fields tracked, which is
     * why onFieldChange has nothing to report.
     */
    private FragmentLiveDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[45]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.Chronometer) bindings[20]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.Button) bindings[41]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (com.dalnonor.touhaoxingzuo.app.weight.gifview.CustomRoundView) bindings[9]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.Button) bindings[42]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[36]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[22]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[15]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[34]
            , (com.lihang.ShadowLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[30]
            , (com.dalnonor.touhaoxingzuo.ui.fragment.live.hxsdk.EaseChatMessageList) bindings[32]
            , (android.widget.TextView) bindings[46]
            , (android.webkit.WebView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Clears the tags that mapBindings used to find these bound views, so the views' tags are
        // free once the slots are filled.
        this.btnExit.setTag(null);
        this.mIvConnMicIcon.setTag(null);
        this.mIvShowLive.setTag(null);
        this.mTvFollows.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that a later lookup of the root returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback108 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 3);
        mCallback109 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 4);
        mCallback106 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 1);
        mCallback107 = new com.dalnonor.touhaoxingzuo.generated.callback.OnClickListener(this, 2);
        // Sets the full-rebind bit and schedules the first executeBindings, which is the only
        // place the click listeners are attached. This also replaces the all-ones value that
        // mDirtyFlags held from its initializer, which runs before this constructor body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. 0x4 is the only bit executeBindings acts on, so a pending 0x1
        // from setClick is simply absorbed into the full pass.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. For example, after setClick the value is 0x1 until
            // executeBindings clears it, even though that pass then does no view work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the variable id. Id 1 goes to setClick and id 3 to setViewmodel. Any other
        // id returns false so the caller learns this layout has no such variable. A value of the
        // wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((com.dalnonor.touhaoxingzuo.ui.fragment.live.LiveDetailsFragment.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewmodel((com.dalnonor.touhaoxingzuo.viewmodel.state.LiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.dalnonor.touhaoxingzuo.ui.fragment.live.LiveDetailsFragment.ProxyClick Click) {
        // The field is written before the dirty bit is raised, so a click arriving after this line
        // already reaches the new handler. Bit 0x1 keeps hasPendingBindings true, and
        // notifyPropertyChanged(1) tells property observers.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.dalnonor.touhaoxingzuo.viewmodel.state.LiveViewModel Viewmodel) {
        // Only stores the field. It sets no dirty bit and requests no rebind, and executeBindings
        // does not read mViewmodel.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor registered zero observable fields, so no field
        // change can schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter that runs during this pass sets
        // its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnonor.touhaoxingzuo.ui.fragment.live.LiveDetailsFragment.ProxyClick click = mClick;
        // Example: after construction the flags are 0x4, and after one setClick they are 0x5. 0x5
        // & 0x4 is non-zero, so the four listeners are attached. A later setClick alone leaves
        // 0x1, and 0x1 & 0x4 is zero, so nothing is reattached.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnExit.setOnClickListener(mCallback107);
            this.mIvConnMicIcon.setOnClickListener(mCallback108);
            this.mIvShowLive.setOnClickListener(mCallback109);
            this.mTvFollows.setOnClickListener(mCallback106);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // The source id is the one given to the listener in the constructor; an id not listed
            // here does nothing. Each case reads mClick fresh and skips the call when it is null,
            // so clicks before setClick, or after setClick(null), are dropped. Id 3 comes from
            // mIvConnMicIcon through mCallback108.
            case 3: {
                // click != null
                boolean clickJavaLangObjectNull_1 = false;
                // click
                com.dalnonor.touhaoxingzuo.ui.fragment.live.LiveDetailsFragment.ProxyClick click_1 = mClick;


                clickJavaLangObjectNull_1 = (click_1) != (null);
                if (clickJavaLangObjectNull_1) {
                    // click.connMic()
                    click_1.connMic();
                }
                break;
            }
            // Id 4 comes from mIvShowLive through mCallback109.
            case 4: {
                // click != null
                boolean clickJavaLangObjectNull_2 = false;
                // click
                com.dalnonor.touhaoxingzuo.ui.fragment.live.LiveDetailsFragment.ProxyClick click_2 = mClick;


                clickJavaLangObjectNull_2 = (click_2) != (null);
                if (clickJavaLangObjectNull_2) {
                    // click.showLiveViewCk()
                    click_2.showLiveViewCk();
                }
                break;
            }
            // Id 1 comes from mTvFollows through mCallback106.
            case 1: {
                // click != null
                boolean clickJavaLangObjectNull_3 = false;
                // click
                com.dalnonor.touhaoxingzuo.ui.fragment.live.LiveDetailsFragment.ProxyClick click_3 = mClick;


                clickJavaLangObjectNull_3 = (click_3) != (null);
                if (clickJavaLangObjectNull_3) {
                    // click.follow()
                    click_3.follow();
                }
                break;
            }
            // Id 2 comes from btnExit through mCallback107, so a tap on btnExit calls maiMore.
            case 2: {
                // click != null
                boolean clickJavaLangObjectNull_4 = false;
                // click
                com.dalnonor.touhaoxingzuo.ui.fragment.live.LiveDetailsFragment.ProxyClick click_4 = mClick;


                clickJavaLangObjectNull_4 = (click_4) != (null);
                if (clickJavaLangObjectNull_4) {
                    // click.maiMore()
                    click_4.maiMore();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
