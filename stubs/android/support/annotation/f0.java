// Stand-in for the Android support library's annotation f0, which no registry serves.
package android.support.annotation;

public @interface f0 {
}
