/*
 * Dagger module naming the activity and presenter as injection targets.
 */
package co.pritanex.interloco.ui.authentication;

import dagger.Module;

@Module(complete = false, injects = {RegisterActivity.class, RegisterPresenter.class})
public class RegisterModule {
}
