/*
 * Describes VoteModule to Dagger at run time: two injection targets, the nice and what vote
 * buttons, by members key, and no static injections or includes.
 */
package co.pritanex.interloco.ui.widgets.vote;

import dagger.internal.ModuleAdapter;

public final class VoteModule$$ModuleAdapter extends ModuleAdapter<VoteModule> {
  /**
   * Must match the injects list on VoteModule.
   */
  private static final String[] INJECTS = { "members/co.pritanex.interloco.ui.widgets.vote.NiceVoteImageButton", "members/co.pritanex.interloco.ui.widgets.vote.WhatVoteImageButton", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public VoteModule$$ModuleAdapter() {
    // Incomplete and non-overriding, so the buttons' UserStore comes from the application graph
    // that BaseVoteImageButton adds VoteModule to.
    super(co.pritanex.interloco.ui.widgets.vote.VoteModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public VoteModule newModule() {
    return new VoteModule();
  }
}
