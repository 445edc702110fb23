/*
 * Fills a form of receiver, phone, address text and a default flag, prefills it from the server
 * when an id came in, and sends it back when saved. onCreate wires the views and, for an existing
 * id, starts the load whose callback fills the fields. save reads the fields, stops at any blank
 * one, and finishes the screen only after the save call succeeds. The id field links both paths:
 * it picks the title, decides whether to load, and is the id SetAddressU is built with.
 */
package com.lorsano.mworking.model.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.Gson;
import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;

import mvp.model.bean.user.Address;
import mvp.usecase.domain.setting.GetAddressU;
import mvp.usecase.domain.setting.SetAddressU;

/**
 * Adds a delivery address, or edits the one whose id comes in the "id" extra (loaded through
 * GetAddressU). Saving goes through SetAddressU; the saved address is returned under "data" with
 * RESULT_OK.
 */
public class AddressEdit extends BaseBackActionBar {

    EditText receiver;
    EditText tel;
    EditText address;
    CheckBox isDefault;
    String id;

    /** id null adds a new address. */
    public static Intent getIntent(Context context, String id) {
        return new Intent(context, AddressEdit.class).putExtra("id", id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_address_edit);
        receiver = (EditText) findViewById(R.id.receiver);
        tel = (EditText) findViewById(R.id.tel);
        address = (EditText) findViewById(R.id.address);
        isDefault = (CheckBox) findViewById(R.id.is_default);
        id = getIntent().getStringExtra("id");
        setActionbarTitle(TextUtils.isEmpty(id) ? R.string.address_add : R.string.address_edit);
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        if (!TextUtils.isEmpty(id)) {
            // Only an existing address is fetched; for a new one the fields start blank and the
            // box unchecked.
            new GetAddressU(id).execute(new BaseSubscriber<Object>(mContext) {
                @Override
                public void onResponseSuccess(Object data) {
                    Gson gson = new Gson();
                    // The reply comes as an untyped object, so it is turned into a Gson tree and
                    // read back as Address, which matches fields by name.
                    Address a = gson.fromJson(gson.toJsonTree(data), Address.class);
                    receiver.setText(a.getReceiver());
                    tel.setText(a.getTel());
                    address.setText(a.getAddress());
                    // Status 1 is the default address; save writes 1 or 0 back from the box.
                    isDefault.setChecked(a.getStatus() == 1);
                }
            });
        }
    }

    void save() {
        final Address a = new Address();
        a.setId(id);
        // Trimmed first, so text of only spaces counts as blank in the check below.
        a.setReceiver(receiver.getText().toString().trim());
        a.setTel(tel.getText().toString().trim());
        a.setAddress(address.getText().toString().trim());
        a.setStatus(isDefault.isChecked() ? 1 : 0);
        // On any blank field a toast shows and nothing is sent, so the screen stays open for the
        // user to finish.
        if (TextUtils.isEmpty(a.getReceiver()) || TextUtils.isEmpty(a.getTel()) || TextUtils.isEmpty(a.getAddress())) {
            showToast(R.string.address_fill_all, 2);
            return;
        }
        SetAddressU setAddressU = new SetAddressU(id);
        setAddressU.setAddre(a);
        setAddressU.execute(new BaseSubscriber<SetAddressU.Response>(mContext) {
            @Override
            public void onResponseSuccess(SetAddressU.Response data) {
                // An add gets its new id from aid, so the returned address carries it; an empty or
                // missing aid keeps the id it had.
                if (data != null && !TextUtils.isEmpty(data.getAid())) {
                    a.setId(data.getAid());
                }
                setResult(RESULT_OK, new Intent().putExtra("data", a));
                finish();
            }
        });
    }
}
