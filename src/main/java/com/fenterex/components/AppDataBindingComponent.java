/*
 * Empty Dagger component that doubles as the data-binding component type.
 */
package com.fenterex.components;

import android.databinding.DataBindingComponent;

import dagger.Component;

@Component
public abstract class AppDataBindingComponent implements DataBindingComponent {
}
