/*
 * Dagger module that allows injecting LoginActivity and LoginPresenter; complete = false permits
 * bindings supplied elsewhere.
 */
package co.pritanex.interloco.ui.authentication;

import dagger.Module;

@Module(
        injects = {
                LoginActivity.class,
                LoginPresenter.class,
        },
        complete = false
)
public class LoginModule {
}
