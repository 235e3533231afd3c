# Joins a generated layout's general title views (rows of its column) into one bar: layout_general_title_bg
# holds back and close at the start, the title in the middle, the right button, share and right text at the end.
# Usage: titlebar.py RESDIR [EXCLUDED_LAYOUT ...]
import re, sys, os, glob
ROWS = ('gate2_w', 'gate2_v', 'gate2_img')
START = ['tv_title_back', 'tv_title_close']
END = ['tv_title_right_text', 'tv_webview_share', 'img_title_right_button']   # from the end inwards
TITLE = START + ['tv_title_title'] + END
TAG = re.compile(r'<(/?)([\w.]+)((?:"[^"]*"|[^>"])*?)(/?)>')

def children(src, parent_start):
    """(start, end, tag, attrs) of each element right inside the element opening at parent_start"""
    out, depth, cur = [], 0, None
    for m in TAG.finditer(src, parent_start):
        if m.group(2).startswith('!') or src[m.start() + 1] in '?!': continue
        if m.group(1):
            depth -= 1
            if depth == 1 and cur: out.append(cur + (m.end(),)); cur = None
            if depth == 0: return out
        else:
            if depth == 1:
                cur = (m.start(), m.group(2), m.group(3))
                if m.group(4): out.append(cur + (m.end(),)); cur = None
            if not m.group(4): depth += 1
            elif depth == 0: return out
    return out

def fix(src):
    bg = re.search(r'<RelativeLayout android:id="@\+id/layout_general_title_bg" style="@style/gate2_w" />', src)
    if not bg: return None
    # the column holding bg: the innermost open element before it
    stack = []
    for m in TAG.finditer(src, 0, bg.start()):
        if src[m.start() + 1] in '?!': continue
        if m.group(1): stack.pop()
        elif not m.group(4): stack.append(m)
    col = stack[-1]
    if col.group(2) != 'LinearLayout' or 'android:orientation="vertical"' not in col.group(3): return None
    kids = children(src, col.start())
    views = {}
    for s, tag, attrs, e in kids:
        i = re.search(r'android:id="@\+id/(\w+)"', attrs)
        if i and i.group(1) in TITLE: views[i.group(1)] = (s, tag, attrs, e)
    if not views or any(re.search(r'style="@style/(\w+)"', a) is None or
                        re.search(r'style="@style/(\w+)"', a).group(1) not in ROWS for s, t, a, e in views.values()):
        return None
    line0 = src.rfind('\n', 0, min([bg.start()] + [v[0] for v in views.values()])) + 1
    ind = re.match(r' *', src[line0:]).group(0)
    def place(vid):
        if vid in START:
            prev = [p for p in START[:START.index(vid)] if p in views]
            return ('android:layout_toEndOf="@id/%s" android:layout_alignWithParentIfMissing="true"' % prev[-1]
                    if prev else 'android:layout_alignParentStart="true"')
        if vid in END:
            prev = [p for p in END[:END.index(vid)] if p in views]
            return ('android:layout_toStartOf="@id/%s" android:layout_alignWithParentIfMissing="true"' % prev[-1]
                    if prev else 'android:layout_alignParentEnd="true"')
        return 'android:layout_centerInParent="true"'
    bar = []
    for vid in TITLE:
        if vid not in views: continue
        s, tag, attrs, e = views[vid]
        text = src[s:e]
        if 'gate2_img' in attrs:
            size = 'style="@style/gate2_img" %s android:padding="12dp"' % place(vid)
        else:
            text = text.replace(' android:gravity="center"', '', 1) if text.find(' android:gravity="center"') < text.find('>') else text
            size = ('android:layout_width="wrap_content" android:layout_height="48dp" %s '
                    'android:paddingHorizontal="12dp" android:gravity="center"' % place(vid))
        text = re.sub(r'style="@style/\w+"', size, text, count=1)
        was = src[src.rfind('\n', 0, s) + 1:s]
        bar.append('\n'.join(ind + '    ' + (l[len(was):] if l.startswith(was) else l.lstrip(' ')) for l in text.split('\n')))
    head = ('%s<RelativeLayout android:id="@+id/layout_general_title_bg" android:layout_width="match_parent" '
            'android:layout_height="48dp">\n' % ind) + '\n'.join(bar) + '\n%s</RelativeLayout>\n' % ind
    # cut the old rows (whole lines), then put the bar where the first of them was
    cuts = sorted([(v[0], v[3]) for v in views.values()] + [(bg.start(), bg.end())])
    out, last = [], 0
    for s, e in cuts:
        ls = src.rfind('\n', 0, s) + 1
        le = src.find('\n', e) + 1
        assert src[ls:s].strip() == '' and src[e:le].strip() == '', src[ls:le]
        out.append(src[last:ls]); last = le
        if s == cuts[0][0]: out.append(head)
    out.append(src[last:])
    return ''.join(out)

res, excl = sys.argv[1], set(sys.argv[2:])
for f in sorted(glob.glob(os.path.join(res, 'layout', '*.xml'))):
    name = os.path.basename(f)[:-4]
    if name in excl: continue
    src = open(f, encoding='utf-8').read()
    if 'layout_general_title_bg' not in src: continue
    out = fix(src)
    if out is None: print('left:', name); continue
    open(f, 'w', encoding='utf-8').write(out)
    print('bar:', name)
