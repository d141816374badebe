/*
 * Backs a drop-down list of search suggestions fetched from SearchSuggestionService as the user
 * types. Filter calls performFiltering off the UI thread with the typed text, then calls
 * publishResults on the UI thread. publishResults replaces the list through setContents and tells
 * the adapter to redraw. Tapping a row opens the search results screen with that row's text as the
 * keyword.
 */
package com.zendaro.android.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.zendaro.android.activity.SearchResultActivity_;
import com.zendaro.android.R;
import com.zendaro.android.service.SearchSuggestionService;

import java.util.ArrayList;
import java.util.List;

public class SearchSuggestionAdapter
extends
BaseAdapter
implements
Filterable {

	private LayoutInflater inflater;

	List<String> myList;
	
	Activity activity;

	private Filter myFilter;

	public SearchSuggestionAdapter(final Activity activity) {
		this.activity = activity;
		myList = new ArrayList<String>();
		myFilter = new MyFilter(this);
		
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	/**
	 * Clears the list first, so null leaves it empty. Non-null input also swaps in a new filter,
	 * which getFilter returns from then on.
	 */
	public void setContents(final List<String> products) {
		myList.clear();
		if(products!=null) {
			myList.addAll(products);
			myFilter = new MyFilter(this);
		}
	}

	@Override
	public Filter getFilter() {
		return myFilter;
	}

	@Override
	public int getCount() {
		return myList.size();
	}

	@Override
	public Object getItem(final int index) {
		return myList.get(index);
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	/**
	 * Has an empty body, so a call here sends no notice to observers.
	 */
	public void notifyDataSetInvalidated() {

	}

	public View getView(final int position, View convertView, final ViewGroup parent) {
		View view = convertView;
		if (convertView == null) {
			// The whole inflated view is cast to TextView below, so this layout's root must be a
			// TextView.
			view = inflater.inflate(R.layout.simple_dropdown_item_1line, null);
		}
		((TextView) view).setText(this.myList.get(position));

		// The listener is set on every bind, so a reused view opens the keyword for its current
		// position.
		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v) {
				final Intent i = new Intent(activity, SearchResultActivity_.class);
				i.putExtra("keyword", myList.get(position));
				activity.startActivity(i);
			}
		});
		return view;
	}

	final class MyFilter extends Filter {
		private BaseAdapter adapter;

		MyFilter(final BaseAdapter adapter) {
			super();
			this.adapter = adapter;

		}

		/**
		 * Returns true for any input; nothing in this class calls it.
		 */
		public boolean matches(final String docTitle, final CharSequence charSequence) {
			return true;
		}

		@Override
		public FilterResults performFiltering(final CharSequence constraint) {

			FilterResults result = new FilterResults();
			// Only non-empty input queries the service. Empty or null input yields an empty list
			// with count 0.
			if (constraint != null && constraint.length() > 0) {
				Log.i("performFiltering", constraint.toString());
				List<String> keywordList = SearchSuggestionService
						.fetchSuggestions(constraint.toString());

				result.values = keywordList;

				result.count = keywordList.size();

			} else {
				result.values = new ArrayList<String>();
				result.count = 0;
			}

			return result;
		}

		@SuppressWarnings("unchecked")
		@Override
		public void publishResults(final CharSequence constraint,
				final FilterResults results) {
			setContents((List<String>) results.values);
			// Goes through the stored adapter reference, which here is the enclosing adapter, so
			// the list redraws with the new contents.
			adapter.notifyDataSetChanged();

		}
	}


}
