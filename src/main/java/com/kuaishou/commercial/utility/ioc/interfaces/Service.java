package com.kuaishou.commercial.utility.ioc.interfaces;

/** Marks an interface that ServiceManager hands out. */
public interface Service {
}
