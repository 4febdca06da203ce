#!/bin/bash
# Regenerates the two <artifactItems> lists of pom.xml (paste the output there). Run from the project folder.
K=2.2.21; C=1.8.1
F="--force org.jetbrains.kotlin:*:$K --force androidx.lifecycle:*:2.8.7 --force androidx.collection:collection-ktx:1.4.2
   --force androidx.tracing:tracing:1.1.0 --force androidx.concurrent:concurrent-futures:1.2.0 --force com.google.errorprone:error_prone_annotations:2.30.0
   --force org.jetbrains.kotlinx:kotlinx-coroutines-core:$C --force org.jetbrains.kotlinx:kotlinx-coroutines-core-jvm:$C
   --force org.jetbrains.kotlinx:kotlinx-coroutines-android:$C --force org.jetbrains.kotlinx:kotlinx-coroutines-test:$C
   --force org.jetbrains.kotlinx:kotlinx-coroutines-test-jvm:$C
   --exclude androidx.databinding:viewbinding --force androidx.test:monitor:1.8.0 --force androidx.test.espresso:espresso-idling-resource:3.7.0"
MAIN="com.google.code.gson:gson:2.10.1 com.google.android.exoplayer:exoplayer-core:2.19.1 com.google.android.exoplayer:exoplayer-ui:2.19.1 com.github.bumptech.glide:glide:4.16.0 com.airbnb.android:lottie:6.4.0 com.nostra13.universalimageloader:universal-image-loader:1.9.5 com.larswerkman:HoloColorPicker:1.5 com.vanniktech:android-image-cropper:4.5.0 androidx.compose.material:material-icons-extended:1.7.6 androidx.appcompat:appcompat:1.7.0 com.google.android.material:material:1.12.0 androidx.activity:activity-compose:1.9.3
   androidx.compose.material3:material3:1.3.1 androidx.compose.ui:ui:1.7.6 androidx.compose.foundation:foundation:1.7.6
   androidx.recyclerview:recyclerview:1.4.0 androidx.fragment:fragment:1.8.5 androidx.core:core-ktx:1.13.1 io.coil-kt:coil-compose:2.6.0"
TEST="androidx.compose.ui:ui-test-junit4:1.7.6 androidx.test:core:1.7.0 androidx.test.espresso:espresso-core:3.7.0 androidx.test:monitor:1.8.0"
M=""; for x in $MAIN; do M="$M --minus $x"; done
echo "== main"; PER_LINE=${PER_LINE:-3} python3 "$(dirname "$0")/aar-closure.py" $F $MAIN
echo "== test"; PER_LINE=${PER_LINE:-3} python3 "$(dirname "$0")/aar-closure.py" $F --exclude junit:junit --exclude 'org.hamcrest:*' $M $TEST
