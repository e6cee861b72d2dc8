/*
 * Builds the CocosType values that tell CocosBackend how to parse a response. Each factory wraps
 * the requested document type as the type parameter of CocosRestResponse, using Jackson's shared
 * default TypeFactory.
 */
package com.meltarix.portal.android.cocos

import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.cocos.model.CocosRestResponse
import kotlin.jvm.JvmStatic

@Suppress("UnusedPrivateMember")
class TypeConstructor {
    companion object {

        @JvmStatic
        fun constructMapType(mapClass: Class<*>, keyClass: Class<*>, valueClass: Class<*>): CocosType {
            val typeFactory = TypeFactory.defaultInstance()
            return CocosType(
                typeFactory.constructParametricType(
                    CocosRestResponse::class.java,
                    typeFactory.constructMapLikeType(mapClass, keyClass, valueClass)
                )
            )
        }

        @JvmStatic
        fun constructType(clazz: Class<*>): CocosType {
            return CocosType(
                TypeFactory.defaultInstance()
                    .constructParametricType(
                        CocosRestResponse::class.java,
                        clazz
                    )
            )
        }

        @JvmStatic
        fun constructListType(listClass: Class<*>, valueClass: Class<*>): CocosType {
            val typeFactory = TypeFactory.defaultInstance()
            return CocosType(
                typeFactory.constructParametricType(
                    CocosRestResponse::class.java,
                    typeFactory.constructCollectionLikeType(listClass, valueClass)
                )
            )
        }
    }
}
