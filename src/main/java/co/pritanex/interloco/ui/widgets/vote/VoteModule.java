package co.pritanex.interloco.ui.widgets.vote;

import dagger.Module;

/**
 * Holds no bindings and only lists the vote buttons, which inject their UserStore from the
 * application graph.
 */
@Module(
        complete = false,
        injects = {
                NiceVoteImageButton.class,
                WhatVoteImageButton.class
        })
public class VoteModule {
}
