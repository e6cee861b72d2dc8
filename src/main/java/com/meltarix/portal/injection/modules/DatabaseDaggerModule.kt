/*
 * Declares an empty Dagger module that contributes no bindings.
 */
package com.meltarix.portal.injection.modules

import dagger.Module

@Module
class DatabaseDaggerModule
