#!/usr/bin/env bash
set -euo pipefail
npm install --no-save @capacitor/android@6.2.2
C=node_modules/@capacitor/android/capacitor/src/main T=target
mvn -q dependency:copy -Dartifact=org.apache.ivy:ivy:2.5.3 -DoutputDirectory=$T
java -jar $T/ivy-2.5.3.jar -ivy ivy.xml -retrieve "$T/lib/[artifact]-[revision].[ext]"
mkdir -p $T/aar $T/gen
for a in $T/lib/*.aar; do unzip -qo $a -d $T/aar/$(basename $a .aar); done
sed -i 's/<id name=/<item type="id" name=/g' $T/aar/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets -A $C/assets \
  -S $C/res $(printf -- '-S %s ' $T/aar/*/res) -I $T/lib/android-all-*.jar \
  -F $T/app.ap_ -J $T/gen --custom-package com.getcapacitor.android --extra-packages \
  $(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aar/*/AndroidManifest.xml | paste -sd:)
CP=$(ls $T/aar/*/classes.jar $T/lib/*.jar | paste -sd:):$T/classes
javac -d $T/classes -cp $CP $(find src/*/java $C/java $T/gen -name '*.java')
java -Drobolectric.conscryptMode=OFF -cp $CP:src/test/resources org.junit.runner.JUnitCore ee.obnorel.app.MainActivityTest
