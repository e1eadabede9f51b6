// Stand-in for firebase-database's com.google.firebase.database.IgnoreExtraProperties, which no
// registry serves: marks a model class whose unknown database properties are ignored.
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}
