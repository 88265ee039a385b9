/*
 * Keeps the qualified name of java.lang.Class as a shared constant.
 */
package app.reflect;

import names.QualifiedName;

public abstract class ClassKeys {
    public static final QualifiedName javaLangClass = new QualifiedName("java.lang.Class");
}
