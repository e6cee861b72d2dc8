/*
 * A Dagger module with no bindings, so including it adds nothing.
 */
package com.meltarix.portal.injection.modules

import dagger.Module

@Module
class PgpDaggerModule
