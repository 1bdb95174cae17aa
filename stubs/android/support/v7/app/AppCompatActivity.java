/*
 * Stand-in for the support library's AppCompatActivity (appcompat-v7 is served by no registry
 * here). The app calls only what the platform Activity already has, so this is the platform
 * Activity under the support library's name.
 */
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
