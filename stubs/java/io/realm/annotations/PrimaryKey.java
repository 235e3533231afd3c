// Stand-in for Realm Java 2.x (io.realm:realm-android-library; the served library runs only on Android devices):
// the field that identifies an object for the "OrUpdate" calls. Kept at run time, as the stand-in reads it by
// reflection.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
