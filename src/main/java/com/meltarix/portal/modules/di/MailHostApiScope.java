package com.meltarix.portal.modules.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * One instance for the life of the mail module's host API component.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface MailHostApiScope {
}
