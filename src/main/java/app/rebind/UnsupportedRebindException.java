/*
 * Reports a class unsupported by complex rebind, building its message once.
 */
package app.rebind;

public final class UnsupportedRebindException extends IllegalArgumentException {

    public final String message;



    public UnsupportedRebindException(Class clazz) {
        super();
        // Concatenation uses the class's toString, so a null class still gives text.
        this.message = clazz+" is unsupported by complex rebind";
    }



    @Override
    public final String getMessage() {
        return message;
    }

}
