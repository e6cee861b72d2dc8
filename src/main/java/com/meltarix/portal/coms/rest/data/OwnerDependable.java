package com.meltarix.portal.coms.rest.data;

import java.io.Serializable;

/**
 * Base of the contacts server's objects that belong to one user (e.g. an address book).
 */
public abstract class OwnerDependable implements Serializable {
}
