// Stands in for androidx.core's MenuProvider.
package view;

public interface MenuHook {
}
