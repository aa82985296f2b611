/*
 * Dagger adapter that builds a WhatStore and fills in the members it inherits from ListStore.
 * attach must run first: it resolves the three constructor dependencies and the ListStore member
 * injector into the fields, and get and injectMembers read them. getDependencies reports these
 * four bindings to the linker. get builds the store from the three resolved values and then runs
 * the supertype's member injection on it.
 */
package co.pritanex.interloco.data.store;

import co.pritanex.interloco.data.cache.ObjectCache;
import co.pritanex.interloco.data.network.api.UserService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Binding} that constructs {@link WhatStore} through its
 * {@code @Inject} annotated constructor and injects the members of its
 * {@link ListStore} supertype.
 */
public final class WhatStore$$InjectAdapter extends Binding<WhatStore>
        implements
        MembersInjector<WhatStore>,
        Provider<WhatStore> {
    private Binding<ObjectCache> objectCache;
    private Binding<MomentStore> momentStore;
    private Binding<UserService> userService;
    private Binding<ListStore> supertype;

    public WhatStore$$InjectAdapter() {
        // Registers under both the provider key and the members/ key, so the linker can use this
        // adapter either to construct a WhatStore or to inject an existing one.
        super("co.pritanex.interloco.data.store.WhatStore", "members/co.pritanex.interloco.data.store.WhatStore", false, WhatStore.class);
    }

    @Override
    public void attach(Linker linker) {
        objectCache = (Binding<ObjectCache>) linker.requestBinding("co.pritanex.interloco.data.cache.ObjectCache", WhatStore.class, getClass().getClassLoader());
        momentStore = (Binding<MomentStore>) linker.requestBinding("co.pritanex.interloco.data.store.MomentStore", WhatStore.class, getClass().getClassLoader());
        userService = (Binding<UserService>) linker.requestBinding("co.pritanex.interloco.data.network.api.UserService", WhatStore.class, getClass().getClassLoader());
        // The members/ key asks for ListStore's member injector, not a provider, and the false
        // flag lets the lookup succeed even if ListStore has no injectable members.
        supertype = (Binding<ListStore>) linker.requestBinding("members/co.pritanex.interloco.data.store.ListStore", WhatStore.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(objectCache);
        getBindings.add(momentStore);
        getBindings.add(userService);
        // The supertype goes in the members set because it is only used to inject an existing
        // object and is never constructed.
        injectMembersBindings.add(supertype);
    }

    @Override
    public WhatStore get() {
        WhatStore result = new WhatStore(objectCache.get(), momentStore.get(), userService.get());
        // This must run after construction because the inherited fields are set on the instance
        // that already exists.
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(WhatStore object) {
        supertype.injectMembers(object);
    }

}
