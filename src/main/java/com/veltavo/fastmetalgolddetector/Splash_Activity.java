/*
 * Start screen with a banner, an in-app button, a next button, and an exit dialog shown on back
 * press. onCreate inflates the exit dialog layout once and keeps it in backDialogView. Each
 * showExitDialog call detaches that view from any earlier parent, loads a native ad into its
 * container and builds a new dialog around it. The next button opens MainActivity and then calls
 * Pasa_N_Ac.showInterstitial.
 */
package com.veltavo.fastmetalgolddetector;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.veltavo.fastmetalgolddetector.adhelper.Pasa_N_Ac;

public class Splash_Activity extends AppCompatActivity {
	/**
	 * Inflated once in onCreate and reused by every exit dialog.
	 */
	View backDialogView;
	LinearLayout nativeAdsContainer;
	Button inapp, nextbtn;

	private void showExitDialog(){
		AlertDialog.Builder alertdialog= new AlertDialog.Builder(Splash_Activity.this);
		// A view can have only one parent, so it is removed from the previous dialog before
		// setView attaches it again.
		if (backDialogView.getParent() != null)
			((ViewGroup) backDialogView.getParent()).removeView(backDialogView);
			Pasa_N_Ac.loadNative(nativeAdsContainer,null);
			alertdialog.setView(backDialogView);
			final AlertDialog dialog=alertdialog.create();
			// The transparent window background leaves the layout's own drawing as the dialog's
			// whole look.
			if (dialog.getWindow() != null)
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			// The positive button closes the dialog and calls finishAffinity to end this activity
			// and those below it with the same affinity in the task.
			backDialogView.findViewById(R.id.btn_positive).setOnClickListener(v -> {
				dialog.dismiss();
				dialog.cancel();
                finishAffinity();
			});
			// The negative button requests an interstitial through Pasa_N_Ac and closes the
			// dialog, so the user stays on this screen.
			backDialogView.findViewById(R.id.btn_negative).setOnClickListener(v -> {
				Pasa_N_Ac.showInterstitial(Splash_Activity.this);
				dialog.dismiss();
				dialog.cancel();
			});
        // Taps outside the dialog do not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

    @Override
    public void onBackPressed() {
		// A back press does not leave directly; it always opens the exit dialog.
		showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
		backDialogView = getLayoutInflater().inflate(R.layout.alertdiloglayoutpremium, null);
		// This container sits inside the dialog layout, so the native ad appears in the exit
		// dialog.
		nativeAdsContainer = backDialogView.findViewById(R.id.nativeads);
		Pasa_N_Ac.loadBanner(findViewById(R.id.fbbanner));

inapp = findViewById(R.id.inapp);
inapp.setOnClickListener(new View.OnClickListener() {
	public void onClick(View view) {
        Pasa_N_Ac.openInApp(Splash_Activity.this);
	}
});

nextbtn = findViewById(R.id.next);
nextbtn.setOnClickListener(new View.OnClickListener() {
	public void onClick(View view) {
        openMainActivity();
        // MainActivity is started before the interstitial is requested.
        Pasa_N_Ac.showInterstitial(Splash_Activity.this);
	}
});
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void openMainActivity() {
        Intent intent = new Intent(Splash_Activity.this, MainActivity.class);
        startActivity(intent);
    }
}
