/*
 * Lists the user's addresses from GetAddress2U in a ListView, with an empty-state text, and lets
 * the user pick, add, edit or delete one. Every change goes back through load: a save returned
 * from AddressEdit or a successful delete refetches the whole list rather than patching it. The
 * addresses list is the one store the adapter reads, so each change to it is followed by
 * notifyDataSetChanged.
 */
package com.lorsano.mworking.model.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;

import java.util.ArrayList;
import java.util.List;

import mvp.model.bean.user.Address;
import mvp.usecase.domain.setting.DelAddressU;
import mvp.usecase.domain.setting.GetAddress2U;

/**
 * The user's delivery addresses, the default one first. A tap on a row chooses it: the address
 * is returned under "data" with RESULT_OK. Each row can be edited or deleted; the title button
 * adds one.
 */
public class AddressList extends BaseBackActionBar {

    /**
     * Used for both the add and the edit launch, so onActivityResult reloads after either.
     */
    private static final int REQUEST_EDIT = 1;

    ListView list;
    TextView none;
    /**
     * Final and filled in place, so the adapter built once in onCreate keeps reading the same
     * list.
     */
    final List<Address> addresses = new ArrayList<>();
    AddressAdapter adapter;

    public static Intent getIntent(Context context) {
        return new Intent(context, AddressList.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_address_list);
        setActionbarTitle(R.string.address_title);
        list = (ListView) findViewById(R.id.list);
        none = (TextView) findViewById(R.id.none);
        adapter = new AddressAdapter();
        list.setAdapter(adapter);
        setRightText(R.string.address_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null id opens AddressEdit in add mode.
                startActivityForResult(AddressEdit.getIntent(mContext, null), REQUEST_EDIT);
            }
        });
        load();
    }

    void load() {
        new GetAddress2U().execute(new BaseSubscriber<List<Address>>(mContext) {
            @Override
            public void onResponseSuccess(List<Address> data) {
                // Clearing before the refill keeps a reload from leaving stale or duplicated rows;
                // a null reply empties the list and shows the empty text.
                addresses.clear();
                if (data != null) {
                    addresses.addAll(data);
                }
                adapter.notifyDataSetChanged();
                none.setVisibility(addresses.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    void delete(Address address) {
        // The row stays until the server reports success; then the whole list is fetched again.
        new DelAddressU(address.getId()).execute(new BaseSubscriber<Object>(mContext) {
            @Override
            public void onResponseSuccess(Object data) {
                load();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit, such as a back press, does not return RESULT_OK and leaves the list as
        // it was.
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) {
            load();
        }
    }

    class AddressAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return addresses.size();
        }

        @Override
        public Address getItem(int position) {
            return addresses.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position is used as its id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row keeps its old views, so every text, the badge and all three listeners
            // are set again on each call to show the new address.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.row_address, parent, false);
            }
            final Address address = getItem(position);
            ((TextView) convertView.findViewById(R.id.receiver)).setText(address.getReceiver());
            ((TextView) convertView.findViewById(R.id.tel)).setText(address.getTel());
            ((TextView) convertView.findViewById(R.id.address)).setText(address.getAddress());
            // The default badge shows only for status 1.
            convertView.findViewById(R.id.is_default).setVisibility(address.getStatus() == 1 ? View.VISIBLE : View.GONE);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Choosing a row ends the list and hands the chosen address to the caller.
                    setResult(RESULT_OK, new Intent().putExtra("data", address));
                    finish();
                }
            });
            convertView.findViewById(R.id.edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(AddressEdit.getIntent(mContext, address.getId()), REQUEST_EDIT);
                }
            });
            convertView.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delete(address);
                }
            });
            return convertView;
        }
    }
}
