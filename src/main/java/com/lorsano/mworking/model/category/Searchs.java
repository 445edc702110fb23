/*
 * Opens the search screen: it sets the search title and puts a new FragmentSearch into
 * content_container of the base_container layout.
 */
package com.lorsano.mworking.model.category;

import android.os.Bundle;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseActivity;

public class Searchs extends BaseActivity {
	
	FragmentSearch FSearch;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base_container);
		setTitle(getString(R.string.title_search));
		FSearch = new FragmentSearch();
		getSupportFragmentManager().beginTransaction().replace(R.id.content_container, FSearch).commit();
	}
	
}
