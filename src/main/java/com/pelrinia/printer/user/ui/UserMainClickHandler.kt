/*
 * Holds a UserMainFragment reference as a Java field and defines no behavior.
 */
package com.pelrinia.printer.user.ui

class UserMainClickHandler(@JvmField val fragment: UserMainFragment)
