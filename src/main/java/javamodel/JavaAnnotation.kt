package javamodel

/** An annotation on a Java declaration. */
interface JavaAnnotation
