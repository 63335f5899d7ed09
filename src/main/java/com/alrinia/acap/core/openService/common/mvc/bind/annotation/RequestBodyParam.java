/*
 * Runtime-retained parameter annotation, readable by reflection, holding a parameter name (empty
 * by default) and a required flag (false by default).
 */
package com.alrinia.acap.core.openService.common.mvc.bind.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** 
* 描述: 从body中获取参数的注解
*/
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface RequestBodyParam {
    static enum Mode {
    	body_all
    }
    String value() default "";

    boolean required() default false;

}
