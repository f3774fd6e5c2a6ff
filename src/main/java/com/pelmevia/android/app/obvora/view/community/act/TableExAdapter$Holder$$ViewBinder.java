/*
 * Binds a TableExAdapter.Holder to the same five row views that TableAdapter's holder uses. bind
 * finds each required id in the source and casts it into logo, name, people, time or go, and
 * unbind sets all five fields back to null.
 */
package com.pelmevia.android.app.obvora.view.community.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.obvora.platform.R;

public class TableExAdapter$Holder$$ViewBinder<T extends TableExAdapter.Holder> implements ButterKnife.ViewBinder<T> {
	/**
	 * Each lookup fails if list_item_act_table lacks the id. The cast target follows the field
	 * type, so a layout view of a different class would fail at castView.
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
	 * Nulls the same five fields that bind filled, in the same order.
	 */
	@Override public void unbind(T target) {
		target.logo = null;
		target.name = null;
		target.people = null;
		target.time = null;
		target.go = null;
	}
}
