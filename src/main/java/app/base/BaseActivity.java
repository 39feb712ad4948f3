/*
 * Adds a hook that runs before the platform onCreate, and a callback on the first onPause after a
 * back press. The backPressed flag tracks the press, and onPause clears it once it has been used.
 */
package app.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    public boolean backPressed = false;

    public abstract void onBeforeCreate();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        onBeforeCreate();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        backPressed = true;
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        if (backPressed) {
            onPauseAfterBack();
            backPressed = false;
        }
        super.onPause();
    }

    public abstract void onPauseAfterBack();
	
}
