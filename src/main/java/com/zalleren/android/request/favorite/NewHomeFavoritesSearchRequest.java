/*
 * Reuses the favorites search but wraps every parsed result, success or failure, in a
 * NewHomeFavoritesSearchBean. Each bean is tagged with the tab index that was given to
 * getFavoriteSearchData. The index sits in a field between sending and parsing, so a second call
 * on the same instance before the reply arrives overwrites it. The reply then gets the later tab's
 * index.
 */
package com.zalleren.android.request.favorite;

import com.zalleren.android.model.NewHomeFavoritesSearchBean;
import com.zalleren.android.request.RequestResultListener;

public class NewHomeFavoritesSearchRequest extends FavoritesSearchRequest {
	public int mTabSelectedIndex;
	
	public NewHomeFavoritesSearchRequest(RequestResultListener listener) {
		super(listener);
	}

	public void getFavoriteSearchData(int tabSelectedIndex, String categoryId){
		mTabSelectedIndex = tabSelectedIndex;
		get(categoryId);

	}

	@Override
	public Object parseFailureResult(Object response) {
		NewHomeFavoritesSearchBean newHomeFavoritesSearchBean = new NewHomeFavoritesSearchBean();
		newHomeFavoritesSearchBean.tabSelectedIndex = mTabSelectedIndex;
		newHomeFavoritesSearchBean.result = super.parseFailureResult(response);
		return newHomeFavoritesSearchBean;
	}

	@Override
	public Object parseSuccessResult(Object response) {
		Object result = super.parseSuccessResult(response);
		NewHomeFavoritesSearchBean newHomeFavoritesSearchBean = new NewHomeFavoritesSearchBean();
		newHomeFavoritesSearchBean.result = result;
		newHomeFavoritesSearchBean.tabSelectedIndex = mTabSelectedIndex;
		return newHomeFavoritesSearchBean;
	}
	
	
}
