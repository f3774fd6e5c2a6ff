/*
 * Connects a TableAdapter.Holder to its row views. bind looks up five required view ids in the
 * source and casts each one into the matching holder field. unbind sets those same five fields
 * back to null. The quoted field names serve only to label a failed lookup.
 */
package com.pelmevia.android.app.obvora.view.community.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.obvora.platform.R;

public class TableAdapter$Holder$$ViewBinder<T extends TableAdapter.Holder> implements ButterKnife.ViewBinder<T> {
	/**
	 * findRequiredView fails for any id missing from the row layout, so list_item_act_table must
	 * contain all five ids, including the act_table_tiem id spelled as it is. castView assigns
	 * each view to its field's declared type, such as URLImageView for logo.
	 */
	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.act_table_logo, "field 'logo'");
		target.logo = finder.castView(view, R.id.act_table_logo, "field 'logo'");
		view = finder.findRequiredView(source, R.id.act_table_name, "field 'name'");
		target.name = finder.castView(view, R.id.act_table_name, "field 'name'");
		view = finder.findRequiredView(source, R.id.act_table_people, "field 'people'");
		target.people = finder.castView(view, R.id.act_table_people, "field 'people'");
		view = finder.findRequiredView(source, R.id.act_table_tiem, "field 'time'");
		target.time = finder.castView(view, R.id.act_table_tiem, "field 'time'");
		view = finder.findRequiredView(source, R.id.act_table_go, "field 'go'");
		target.go = finder.castView(view, R.id.act_table_go, "field 'go'");
	}

	/**
	 * Clears exactly the fields that bind set, so the holder stops referencing the row's views.
	 */
	@Override public void unbind(T target) {
		target.logo = null;
		target.name = null;
		target.people = null;
		target.time = null;
		target.go = null;
	}
}
