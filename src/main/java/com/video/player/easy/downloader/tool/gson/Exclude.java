/*
 * Marker annotation for fields, kept at runtime so reflection can detect it on a field.
 */
package com.video.player.easy.downloader.tool.gson;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Exclude {
}
