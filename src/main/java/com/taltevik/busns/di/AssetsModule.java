/*
 * Hands out the AssetManager of the Context given at construction, looked up anew on each call.
 */
package com.taltevik.busns.di;

import android.content.Context;
import android.content.res.AssetManager;

public class AssetsModule {
	private Context context;

	public AssetsModule(Context context) {
		this.context = context;
	}

	public AssetManager getAssets() {
		return context.getAssets();
	}
}
