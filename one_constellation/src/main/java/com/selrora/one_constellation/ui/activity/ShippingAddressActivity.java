/*
 * Lets the user enter a recipient, phone, region and detailed address, then saves them through
 * ShippingAddressPresenter. initData loads the saved address, and onAddressLoaded fills the form
 * from the first entry. The region comes from a CityPickerDialog that writes into btn_place.
 * btn_ok checks each field and saves the region and the detail joined by "\r\n"; loading splits on
 * the same separator, so the two sides must agree. The isLuck extra decides whether leaving and
 * finishing after a save go through dialogs.
 */
package com.selrora.one_constellation.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;

import com.smarttop.library.widget.OnAddressSelectedListener;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.base.BaseActivity;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.ShippingAddressBean;
import com.selrora.one_constellation.mvp.view.ShippingAddressView;
import com.selrora.one_constellation.mvp.presenter.ShippingAddressPresenter;
import com.selrora.one_constellation.ui.dialog.AddressCommitDialog;
import com.selrora.one_constellation.ui.dialog.TipSelectDialog;
import com.selrora.one_constellation.ui.dialog.CityPickerDialog;
import com.selrora.one_constellation.utils.KeyboardUtils;
import com.selrora.one_constellation.utils.ToastUtils;

import skin.support.widget.SkinCompatSupportable;

public class ShippingAddressActivity extends BaseActivity<ShippingAddressPresenter> implements ShippingAddressView, SkinCompatSupportable {


    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.edit_user)
    EditText edit_user;
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.edit_address)
    EditText edit_address;
    @BindView(R.id.btn_place)
    TextView btn_place;
    @BindView(R.id.btn_ok)
    TextView btn_ok;

    /**
     * Comes from the "isLuck" intent extra, false when absent; SettingActivity passes false.
     */
    private boolean isLuck;
    /**
     * Built in initView; the null checks cover clicks or closes before that.
     */
    private CityPickerDialog addressPicker;

    /**
     * The loaded address arrives in onAddressLoaded.
     */
    @Override
    protected void initData() {
        //加载地址信息……
        mPresenter.loadAddress();
    }

    @Override
    public ShippingAddressPresenter getPresenter() {
        return new ShippingAddressPresenter();
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_shipping_address);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title_name.setText("收货信息");
        isLuck = getIntent().getBooleanExtra("isLuck", false);
        initAddressPicker();
    }


    /**
     * Runs only after a successful save. With isLuck the screen closes only when the dialog's
     * commit callback fires; otherwise a toast shows and it closes at once.
     */
    private void finishWithSave() {
        if (isLuck) {
            AddressCommitDialog dialog = new AddressCommitDialog(ShippingAddressActivity.this);
            dialog.setListener(new AddressCommitDialog.CommitListener() {
                @Override
                public void onCommit() {
                    finish();
                }
            });
            dialog.showPopupWindow();
        } else {
            ToastUtils.show("保存成功");
            finish();
        }
    }

    @OnClick({R.id.rl_back, R.id.btn_place, R.id.btn_ok})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                // The keyboard is hidden before any dialog or finish.
                KeyboardUtils.hideKeyboard(view, this);
                confirmExit();
                break;
            case R.id.btn_place:
                if (addressPicker != null) {
                    addressPicker.show();
                }
                break;
            case R.id.btn_ok:
                // Checks stop at the first failure, in the order name, phone, region, detail, so
                // only one message shows. Example: name and phone both empty gives "您还没有设置收件人".
                // Only exact emptiness fails, so text of spaces passes.
                String name = edit_user.getText().toString();
                // Declared outside the checks so the save branch can use it; errorMsg is empty
                // only after phone was assigned.
                String phone = "";
                String errorMsg = "";
                if ("".equals(name)) {
                    errorMsg = "您还没有设置收件人";
                } else {
                    phone = edit_phone.getText().toString();
                    if ("".equals(phone)) {
                        errorMsg = "您还没有设置联系方式";
                    } else {
                        String place = btn_place.getText().toString();
                        // The region counts as unset while the button text equals the literal
                        // "请选择".
                        if ("请选择".equals(place)) {
                            errorMsg = "您还没有设置收货地址";
                        } else {
                            String address = edit_address.getText().toString();
                            if ("".equals(address)) {
                                errorMsg = "您还没有设置详细地址";
                            } else {
                                errorMsg = "";
                            }
                        }
                    }
                }
                // The save sends the region text, then "\r\n", then the detail, for example "P C D
                // S\r\nRoom 1". onAddressLoaded splits on that separator.
                if (!"".equals(errorMsg)) {
                    ToastUtils.show(errorMsg);
                } else {
                    //保存……
                    mPresenter.saveAddress(name, phone, btn_place.getText().toString()+
                            "\r\n" + edit_address.getText().toString());
                }
                break;
        }
    }

    /**
     * With isLuck a TipSelectDialog asks first: onConfirm closes the screen, and onCancel leaves
     * the form open with its input kept. Without isLuck the screen closes directly.
     */
    private void confirmExit() {
        if (isLuck) {
            TipSelectDialog dialog = new TipSelectDialog(ShippingAddressActivity.this);
            dialog.setContent("您还没有填写收货信息哦，确定要离开吗？"
                    , "提示", "继续填写", "放弃填写");

            dialog.setListener(new TipSelectDialog.OnSelectListener() {
                @Override
                public void onConfirm() {
                    finish();
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.showPopupWindow();
        } else {
            finish();
        }
    }

    /**
     * super is not called, so the back key also goes through confirmExit.
     */
    @Override
    public void onBackPressed() {
        confirmExit();
    }

    /**
     * Sets up the picker once. Its selection and close callbacks both dismiss it, and only the
     * selection callback writes to btn_place.
     */
    private void initAddressPicker() {
        addressPicker = new CityPickerDialog(this);
        addressPicker.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, com.smarttop.library.bean.City city, com.smarttop.library.bean.County county, Street street) {
                // A null level becomes empty text but keeps its separator. Example: province "P",
                // city "C", county and street null gives "P C" followed by two spaces.
                String place = (province == null ? "" : province.name)
                        + " " + (city == null ? "" : city.name)
                        + " " + (county == null ? "" : county.name)
                        + " " + (street == null ? "" : street.name);
                btn_place.setText(place);
                addressPicker.dismiss();
            }
        });
        addressPicker.setOnCloseListener(new com.smarttop.library.widget.AddressSelector.OnDialogCloseListener() {
            @Override
            public void dialogclose() {
                if (addressPicker != null) {
                    addressPicker.dismiss();
                }
            }
        });
        addressPicker.setTextSize(14.0F);
        addressPicker.setIndicatorColor(R.color.colorPrimary);
        addressPicker.setTextColor(R.color.black);
        addressPicker.setTextSelectedColor(R.color.colorPrimary);
        addressPicker.setTitleText("收货地址");
    }

    /**
     * State 2 with a successful result fills the form from the first entry only and ignores later
     * entries. A failed result shows its message, state 3 shows msg, and a null result does
     * nothing.
     */
    @Override
    public void onAddressLoaded(BaseResponse<ShippingAddressBean> result, int state, String msg) {
        switch (state) {
            case 2:
                if (result != null) {
                    if (result.isSuccess()) {
                        if (result.getData() != null && result.getData().size() > 0) {
                            ShippingAddressBean addressBean = result.getData().get(0);
                            edit_user.setText(addressBean.getRecipientName());
                            // Puts the cursor after the loaded name.
                            edit_user.setSelection(edit_user.getText().toString().length());
                            edit_phone.setText(addressBean.getPhone());

                            // "P C\r\nRoom 1" splits into region "P C" and detail "Room 1". With
                            // fewer than two parts neither field is changed, and parts after the
                            // second are dropped.
                            String[] array = addressBean.getSignForAddress().split("\r\n");
                            if (array.length > 1) {
                                btn_place.setText(array[0]);
                                edit_address.setText(array[1]);
                            }

                        }
                    } else {
                        ToastUtils.show(result.getMessage());
                    }
                }
                break;
            case 3:
                ToastUtils.show(msg);
                break;
        }
    }

    /**
     * State 2 with success leads to finishWithSave; a failed result shows its message, and state 3
     * shows msg.
     */
    @Override
    public void onSaveResult(SingleBaseResponse result, int state, String msg) {
        switch (state) {
            case 2:
                if (result != null) {
                    if (result.isSuccess()) {
                        finishWithSave();
                    } else {
                        ToastUtils.show(result.getMessage());
                    }
                }
                break;
            case 3:
                ToastUtils.show(msg);
                break;
        }
    }

    /**
     * No progress indicator on this screen.
     */
    @Override
    public void hideProgress() {

    }
}
