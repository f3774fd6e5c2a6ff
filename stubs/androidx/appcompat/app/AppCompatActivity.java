// Stand-in for AndroidX's AppCompatActivity, which Cordova's CordovaActivity (org.apache.cordova
// 10.x) extends. AndroidX appcompat 1.0.0 is the support library 28.0.0 under new names, but the two
// can't share the app's resources (their layouts name each other's widget classes), so this is the
// support library's AppCompatActivity under the AndroidX name.
package androidx.appcompat.app;

public class AppCompatActivity extends android.support.v7.app.AppCompatActivity {
}
