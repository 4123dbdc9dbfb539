/*
 * Declares a subcomponent whose FolderSingleActivity injection draws on the bindings of
 * MainFolderComponentModule, held under the folder scope.
 */
package com.zallario.file.converter.main_behaviour.di.folder;

import com.zallario.file.converter.dagger.DaggerScope;
import com.zallario.file.converter.folder.single.android.FolderSingleActivity;

import dagger.Subcomponent;

@DaggerScope.FolderScope
@Subcomponent(modules = MainFolderComponentModule.class)
public interface MainBehaviourFolderComponent {

    @DaggerScope.FolderScope
    void inject(FolderSingleActivity folderSingleActivity);
}
