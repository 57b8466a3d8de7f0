/*
 * Registry of IRouter instances keyed by class name. It lives in a companion object, so every
 * caller shares one map, and the LinkedHashMap keeps registration order.
 */
package com.fenvetix.wtb.router

import java.util.LinkedHashMap

class RouterUtil {

    companion object {

        val routers: MutableMap<String, IRouter> = LinkedHashMap()

        /**
         * 注册Router
         *
         * @param clazz Router的类型;
         */
        @Throws(InstantiationException::class, IllegalAccessException::class)
        fun <T : IRouter> add(clazz: Class<T>) {
            // Class.newInstance needs an accessible no-argument constructor; its failures reach
            // the caller as the exceptions declared above.
            val v = clazz.newInstance()
            routers[clazz.name] = v
        }

        /**
         * 注册Router;
         */
        fun add(router: IRouter) {
            // The key is the runtime class name, so registering a second router of the same class
            // replaces the first.
            routers[router.javaClass.name] = router
        }

        fun clear() {
            routers.clear()
        }

        /**
         * @param key 与router关联的key，通常是这个router的类名称
         */
        operator fun get(key: String): IRouter? {
            // Returns null when nothing is registered under the key.
            return routers[key]
        }

        /**
         * 根据Router的类型来删除Router;
         */
        fun <T : IRouter> remove(clazz: Class<T>) {
            // Only matches a router stored under this exact class name; a router registered as a
            // subclass instance stays in the map.
            routers.remove(clazz.name)
        }
    }

}
