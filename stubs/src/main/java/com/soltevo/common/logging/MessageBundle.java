package com.soltevo.common.logging;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Stand-in for the maker's logging library: looks a key up in the bundle named by {@link Bundle}
 * on its class and fills the placeholders with {@link MessageFormat}. It runs in static
 * initialisers, so it never throws: a missing bundle or entry gives the key's property name.
 */
public final class MessageBundle {

    private MessageBundle() {
    }

    public static String localizeMessage(MessageKey key, Object... params) {
        String propertyName = key.getPropertyName();
        Class<?> keyClass = key instanceof Enum ? ((Enum<?>) key).getDeclaringClass() : key.getClass();
        Bundle bundle = keyClass.getAnnotation(Bundle.class);
        if (bundle == null) {
            return propertyName;
        }
        try {
            String text = ResourceBundle.getBundle(bundle.value()).getString(propertyName);
            return MessageFormat.format(text, params);
        } catch (MissingResourceException | IllegalArgumentException e) {
            return propertyName;
        }
    }
}
