/*
 * Asks for confirmation in a non-cancelable dialog before saving the shared static item through
 * saveItemToFavorites. On success the button is disabled and relabeled "Saved". Any exception from
 * the save is logged and shown as a short toast.
 */
package com.zendaro.android.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zendaro.android.common.R;

class FavoritesOnClickListener implements View.OnClickListener {
    final ProductComparisonActivity activity;
    
    FavoritesOnClickListener(ProductComparisonActivity activity) {
        this.activity = activity;
    }

    // Saving Product as Favorite
    public void onClick(View v) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(" Save to My Favorites? ").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                try {
                    // Runs on the UI thread inside the dialog click, and the button changes below
                    // happen only if the save returns without throwing.
                    activity.saveItemToFavorites(ProductComparisonActivity.item);
                    activity.img_favorites.setEnabled(false);
                    activity.img_favorites.setText("Saved");
                    activity.img_favorites.setTextColor(R.color.white);
                } catch (Exception e) {
                    Log.e("BIZRATE_ProductComparisonActivity", "Error saving to My Favorites", e);
                    Toast.makeText(activity, "Error saving to My Favorites.", Toast.LENGTH_SHORT).show();
                }
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // "No" just closes the dialog and nothing is saved.
                dialog.cancel();
            }
        });
        builder.show();

    }

}
