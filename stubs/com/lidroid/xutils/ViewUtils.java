package com.lidroid.xutils;

import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;

import java.lang.reflect.Field;

/**
 * Replacement for xUtils' view injection (not served): sets each {@link ViewInject} field of the
 * target, and of its superclasses, to the view with that id under root.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void inject(Object target, View root) {
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject != null) {
                    field.setAccessible(true);
                    try {
                        field.set(target, root.findViewById(inject.value()));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
