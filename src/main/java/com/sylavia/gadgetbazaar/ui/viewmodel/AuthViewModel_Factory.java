/*
 * Constructs AuthViewModel from a UserRepository obtained through the Provider passed in at
 * creation; each get() pulls a repository and builds a new view model.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel;

import com.sylavia.gadgetbazaar.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
    @Override
    public AuthViewModel get() {
        return newInstance(this.userRepositoryProvider.get());
    }

    private final Provider<UserRepository> userRepositoryProvider;

    public AuthViewModel_Factory(Provider<UserRepository> provider) {
        this.userRepositoryProvider = provider;
    }

    /**
     * Returns a new factory on each call, holding the given Provider.
     */
    public static AuthViewModel_Factory create(Provider<UserRepository> provider) {
        return new AuthViewModel_Factory(provider);
    }

    public static AuthViewModel newInstance(UserRepository userRepository) {
        return new AuthViewModel(userRepository);
    }
}
